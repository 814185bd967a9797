package s1;

/** Sessions. */
public class Sessions extends Component {
    public final SessionStarter e;

    public Sessions(MeasurementRuntime owner) {
        super(owner, false);
        this.e = new SessionStarter(owner);
    }
}
