/*
 * Component with no own start step, so registerSelf marks it initialized at once.
 */
package s1;

/** The environment component. */
public class Environment extends Component {
    public Environment(MeasurementRuntime owner) {
        super(owner, false);
    }

    public void registerSelf() {
        this.register();
    }
}
