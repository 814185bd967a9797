package g;

/** The menu the overflow popup shows. */
public class MenuModel {
}
