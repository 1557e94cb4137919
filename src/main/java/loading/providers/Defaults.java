package loading.providers;

public final class Defaults {

	/**
	 * Set in the static block, so reading VALUE runs that block.
	 */
	public static final int VALUE;

	static {
		VALUE = 0;
		// Reading the constant makes CancellableLoader initialize first.
		int i = CancellableLoader.INIT_VALUE;
	}
}
