package s1;

/** The local store of events waiting for the service. */
public class LocalStore extends Component {
    public LocalStore(MeasurementRuntime owner) {
        super(owner, false);
    }

    /**
     * The boolean result is ignored, so deleting a database that does not exist is not an error.
     */
    public void deleteDatabase() {
        ((MeasurementRuntime) this.owner).context.deleteDatabase("google_app_measurement_local.db");
    }
}
