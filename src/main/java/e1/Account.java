package e1;

/** The account a signed-in client acts for. */
public class Account {
    public final String a;

    public Account(String account) {
        this.a = account;
    }
}
