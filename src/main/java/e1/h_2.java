package e1;

/** The account a signed-in client acts for. */
public class h_2 {
    public final String a;

    public h_2(String account) {
        this.a = account;
    }
}
