// Stand-in for Eclipse: an image read into memory.
package org.eclipse.swt.graphics;

import java.awt.image.BufferedImage;

public class Image {

	private BufferedImage data;

	public Image(BufferedImage data) {
		this.data = data;
	}
}
