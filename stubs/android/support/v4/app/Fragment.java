package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which nothing here uses: ARouter's annotation
 * processor (arouter-compiler) looks this type up for every @Route and fails without it.
 */
public class Fragment {
}
