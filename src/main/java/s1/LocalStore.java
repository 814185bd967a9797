package s1;

/** The local store of events waiting for the service. */
public class LocalStore extends Component {
    public LocalStore(MeasurementRuntime owner) {
        super(owner, false);
    }

    public void q() {
        ((MeasurementRuntime) this.owner).a.deleteDatabase("google_app_measurement_local.db");
    }
}
