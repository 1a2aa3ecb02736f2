/*
 * Stand-in for the GRASS GIS map renderer behind the map web services. The renderer itself is not
 * rebuilt: this plain stand-in writes a map image for the input it gets (a blank map with the
 * input's lines written on it) into the map-image folder and hands back the image's name.
 */
package net.brateria.diversity.navigator.webservice;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class GrassGisRenderer {

	/** The folder of map images, relative to the working folder unless absolute. */
	public static final String MAP_FOLDER = System.getProperty("navigator.maps", "maps");

	/**
	 * Writes the map for an input and returns its name: the folder-relative base name without the
	 * ".png" extension. The same input gives the same name.
	 */
	public static String render(String input) throws IOException {
		String name = "map_" + Integer.toHexString(String.valueOf(input).hashCode());
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 400, 400);
		g.setColor(Color.black);
		g.drawRect(10, 10, 379, 379);
		String[] lines = String.valueOf(input).split("\n");
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], 20, 30 + 15 * i);
		}
		g.dispose();
		File folder = new File(MAP_FOLDER);
		folder.mkdirs();
		ImageIO.write(image, "png", new File(folder, name + ".png"));
		return name;
	}
}
