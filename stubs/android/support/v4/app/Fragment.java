package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment. ARouter 1.5.2 tests every fragment route against this
 * class, so it only has to be on the class path; no route of this app extends it.
 */
public class Fragment {
}
