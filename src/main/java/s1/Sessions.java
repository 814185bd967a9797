/*
 * Component that initializes on registration and owns a SessionStarter for the runtime.
 */
package s1;

/** Sessions. */
public class Sessions extends Component {
    public final SessionStarter starter;

    public Sessions(MeasurementRuntime owner) {
        super(owner, false);
        this.starter = new SessionStarter(owner);
    }
}
