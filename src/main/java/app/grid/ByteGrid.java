/*
 * Stores a width-by-height grid of bytes in rows indexed [y][x], while every accessor takes x
 * before y. Renders as text with two characters per cell and one line per row.
 */
package app.grid;

public final class ByteGrid {
	public final byte[][] cells;
	public final int width;
	public final int height;

	public ByteGrid(int width, int height) {
		this.cells = new byte[height][width];
		this.width = width;
		this.height = height;
	}


	@Override
	public String toString() {
		StringBuilder res = new StringBuilder(1 + width * 2 * height + 1);
		for (int y = 0; y < height; y++) {
			byte[] array = cells[y];
			for (int x = 0; x < width; x++) {
				// A value of 0 prints " 0", 1 prints " 1", and any other value prints two spaces.
				res.append(array[x] != 0 ? array[x] != 1 ? "  " : " 1" : " 0");
			}
			res.append('\n');
		}
		return res.toString();
	}

	public void setFlag(int x, int y, boolean flag) {
		cells[y][x] = (byte) (flag ? 1 : 0);
	}

	public byte get(int x, int y) {
		return cells[y][x];
	}

	public void setCell(int x, int y, int value) {
		cells[y][x] = (byte) value;
	}
}
