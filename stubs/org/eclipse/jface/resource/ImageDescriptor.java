// Stand-in for Eclipse: describes an image by its URL and reads it when asked.
package org.eclipse.jface.resource;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.eclipse.swt.graphics.Image;

public class ImageDescriptor {

	private URL url;

	private ImageDescriptor(URL url) {
		this.url = url;
	}

	public static ImageDescriptor createFromURL(URL url) {
		return new ImageDescriptor(url);
	}

	public Image createImage() {
		try {
			BufferedImage data = ImageIO.read(this.url);
			return (data != null) ? new Image(data) : null;
		} catch (Exception e) {
			return null;
		}
	}
}
