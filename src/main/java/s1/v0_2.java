package s1;

/** The service's front: owns the engine. */
public class v0_2 {
    public final I1_2 c;

    public v0_2(I1_2 engine) {
        this.c = engine;
    }
}
