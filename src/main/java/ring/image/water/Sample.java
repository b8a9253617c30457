package ring.image.water;

/**
 * One sound of the board: its name, which is also the file name and title when it is saved, and
 * its raw resource.
 */
public class Sample {

	private final String name;
	/**
	 * A raw resource ID; sample n uses raw sbn.
	 */
	private final int resId;

	public Sample(String name, int resId) {
		this.name = name;
		this.resId = resId;
	}

	public String getName() {
		return name;
	}

	public int getResId() {
		return resId;
	}
}
