package e1;

/** The account a signed-in client acts for. */
public class Account {
    public final String name;

    public Account(String account) {
        // Stored as given; a null or empty name is not rejected here.
        this.name = account;
    }
}
