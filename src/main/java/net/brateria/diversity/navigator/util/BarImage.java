/*
 * Draws PNG bars in which each count in a list becomes that many stacked coloured boxes, with the
 * colour taken by index from a 16-entry palette. It also writes colour-square icons and HTML-table
 * legends. The image field is shared: createImage and createColorIcons replace it, and saveImage
 * writes whichever was built last, so saveImage must follow one of them. Files are written
 * relative to the working directory, and write errors are only printed.
 */
package net.brateria.diversity.navigator.util;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Random;
import java.util.Vector;

import javax.imageio.ImageIO;

public class BarImage {
	
	// how many colors can be used
	private static final int colorValues = 16;
	// the size of a color box
	private static final int boxSize = 6;
	// the width of the output bar
	private static final int width = 8;
	
	private static final int OBS    =  1;
	private static final int CHARS  = 80;
	
	private static final String COLOR_ICON_PATH = "icons/";

	/**
	 * Sixteen entries, matching colorValues; indexes are reduced modulo colorValues, so index 17
	 * reuses BLUE.
	 */
	private static final Color[] color = { 
		Color.RED, 
		Color.BLUE, 
		Color.CYAN,
		Color.DARK_GRAY,
		Color.GREEN, 
		Color.LIGHT_GRAY,
		Color.MAGENTA, 
		Color.GRAY, 
		Color.ORANGE, 
		Color.PINK,
		Color.WHITE, 
		Color.YELLOW, 
		Color.BLACK,
		new Color(153, 0, 204),
		new Color(255, 204,  51),
		new Color(190, 240,  66)
	};
	
	BufferedImage image;
	
	public BarImage() {
	}

	public void createColorIcons(int size, int colorNr) {
		// Only pixels 1 to size-2 on each axis are set, so a one-pixel frame keeps the black that
		// TYPE_INT_RGB starts with; an 8-pixel icon gets a 6×6 coloured square.
		image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		int inf = 1;
		for (int x=inf; x<size-inf; x++){
			for (int y=inf; y<size-inf; y++){
				image.setRGB(x, y, color[colorNr%colorValues].getRGB());
			}
		}
		// The file is named after the unreduced colorNr, matching the Color_i.png names the
		// legends use for index i.
		String name = "Color_"+colorNr+".png";
		saveImage(name);
		
		
	}

	public void createImage(String fileName, Vector data){
		int sizeX = width;
		// Height is 2 plus boxSize per counted box: counts [2, 0, 3] give 2 + 5·6 = 32 rows by 8
		// columns. An empty list gives an 8×2 image with nothing painted, and every element must
		// be an Integer.
		int sizeY = 2;
		for (int i=0; i<data.size(); i++){
			int cou = ((Integer)data.get(i)).intValue();
			sizeY += cou*boxSize;
		}
		image = new BufferedImage(sizeX, sizeY, BufferedImage.TYPE_INT_RGB);
		System.out.println(fileName + " " +  sizeX + " " +  sizeY);
		
		paint(data);
		
		saveImage(fileName);
	}
	
	public void createImageAndLegende(int taxonIndex, int collectioIndex, String fileName, Vector history, String observation, Vector collections){
		
		createImage(fileName + ".png", history);
		
		StringBuffer output = new StringBuffer();
		output.append("<%@ page contentType=\"text/html\"%>");
		output.append("<%@ page pageEncoding=\"UTF-8\"%>");
		output.append("<p>" + observation + "<p>");
		output.append("<table>");
		
		// The JSP legend lists every index, including zero counts, with icons under icons/;
		// collections needs at least as many entries as history.
		for (int i=0; i<history.size(); i++){
				String colorName = "Color_"+i+".png";
				String populationName = "<td>"+collections.get(i)+"</td>";
				output.append("<tr><td><img src=\"" + COLOR_ICON_PATH + colorName + "\"></td>" + populationName + "</tr>");
		}
		
		output.append("</table>");
		
		FileWriter fw;
		try {
			StringBuffer fileNameBuffer = new StringBuffer();
			// Pads collectioIndex to three digits: 7 becomes 007 and 42 becomes 042, while 1234
			// stays as is.
			if (collectioIndex<10) fileNameBuffer.append("0");
			if (collectioIndex<100) fileNameBuffer.append("0");
			fileNameBuffer.append(collectioIndex);
			fw = new FileWriter("Legend_"+fileNameBuffer + ".jsp");
			fw.write(output.toString());
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		output = new StringBuffer();
		
		output.append("<p>" + observation + "<p>");
		output.append("<table>");
		
		for (int i=0; i<history.size(); i++){
			int cou = ((Integer)history.get(i)).intValue();
			// The text legend lists only indexes with a positive count, adds that count, writes
			// backslash-escaped quotes around the icon name, and uses no icons/ prefix.
			if (cou>0){
				String colorName = "Color_"+i+".png";
				String populationName = "<td>"+cou+"</td><td>"+collections.get(i)+"</td>";
				output.append("<tr><td><img src=\\\"" + colorName + "\\\"></td>" + populationName + "</tr>");
			}
		}
		
		output.append("</table>");
		
		try {
			StringBuffer fileNameBuffer = new StringBuffer();
			// Produces names such as Legend_03_015.txt for taxon 3 and collection 15, with
			// taxonIndex padded to two digits.
			if (taxonIndex<10) fileNameBuffer.append("0");
			fileNameBuffer.append(taxonIndex);
			fileNameBuffer.append("_");
			if (collectioIndex<10) fileNameBuffer.append("0");
			if (collectioIndex<100) fileNameBuffer.append("0");
			fileNameBuffer.append(collectioIndex);
			fw = new FileWriter("Legend_"+fileNameBuffer + ".txt");
			fw.write(output.toString());
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		

	private void paint(Vector data) {
		
		// summ is the running box position from the top, and every box of index i takes colour i
		// modulo 16; for [2, 0, 3], boxes 0–1 are red and boxes 2–4 cyan.
		int summ = 0;
		for (int i=0; i<data.size(); i++){
			int cou = ((Integer)data.get(i)).intValue();
			while (cou>0){
				fill(summ, color[i%colorValues]);
				cou--;
				summ++;
			}
		}
	}
	
	private void fill(int pos, Color colo){
		
		int x = 0;
		// Box pos covers rows pos·6+1 to pos·6+4 and columns 1 to 6, leaving a one-pixel black gap
		// around it; the last of n boxes ends at row 6n−1, inside the 6n+2-row image.
		int y = pos*boxSize;
		
		int inf = 1;
		for (int i=inf; i<width-inf; i++){
			for (int j=inf; j<boxSize-inf; j++){
				image.setRGB(x+i, y+j, colo.getRGB());
			}
		}
	}
	
	public void saveImage(String name){
		File f = new File(name);
		String format = "PNG";
		try {
			ImageIO.write(image, format, f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public static void main(String[] args) {
		
		BarImage bi = new BarImage();

		for (int i=0; i<1; i++){
			bi.createColorIcons(8, i);
		}
		System.out.println("EXIT");
        System.exit(0);
		
        String driver = "net.sourceforge.jtds.jdbc.Driver";
        String post_driver = "org.postgresql.Driver";
        
        Connection connection = null; // Verbindung zur Datenbank
        String sourceURL = "jdbc:jtds:sqlserver://203.0.113.10:5432/DiversityCollection"; // Adresse der Datenbank
        String username = "collection_user";
        String password = "YOUR_PASSWORD";
        
        try // Treiber laden
        {
        	  System.out.println("Load " + driver);
            Class.forName(driver);
        } // end try
        catch (ClassNotFoundException cnfex)
        {
          System.out.println("ClassNotFoundException: ");
          System.out.println(cnfex.getMessage());
          // End the program.
          System.exit(1);
        } // end catch
		  try // Verbindung aufbauen
        {
            connection = DriverManager.getConnection(sourceURL, username,
                    password);
        } // end try
        catch (SQLException sqlex)
        {
        	System.out.println(sqlex.getMessage());
            System.exit(2);
        } // end catch

        String localsourceURL = "jdbc:postgresql://203.0.113.11:5432/DiversityDescriptions_LIASlight_051015"; // Adresse der Datenbank
        String localusername = "description_user";               // username der Datenbank
        String localpassword = "YOUR_PASSWORD";               // password der Datenbank
	  	  try // Treiber laden
	      {
	    	  System.out.println("Load " + post_driver);
	          Class.forName(post_driver);
	      } // end try
	      catch (ClassNotFoundException cnfex)
	      {
	        System.out.println("ClassNotFoundException: ");
	        System.out.println(cnfex.getMessage());
	        // End the program.
	        System.exit(3);
	      } // end catch
		  try // Verbindung aufbauen
	      {
		  	connection = DriverManager.getConnection(localsourceURL, localusername, localpassword);
	      } // end try
	      catch (SQLException sqlex)
	      {
	    	System.out.println(sqlex.getMessage());
	        System.exit(4);
	      } // end catch

		Random ran;
		ran = new Random();
		
		// File names run from obs01_char000.png to obs01_char079.png, with j padded to two digits
		// after a fixed 0.
		for (int i=1; i<=OBS; i++){
			for (int j=0; j<CHARS; j++){
				StringBuffer name = new StringBuffer("obs");
				if (i<10) name.append("0");
				name.append(i);
				name.append("_char0");
				if (j<10) name.append("0");
				name.append(j);
				
				name.append(".png");
				
				Vector v = new Vector();
				int max = ran.nextInt(25);
				for (int l=0; l<max; l++){
					// nextInt(6) − 2 spans −2 to 3, and negatives become 0, so each of up to 24
					// counts is 0 half the time and otherwise 1, 2 or 3.
					int k = ran.nextInt(6)-2;
					if (k<0) k = 0;
					v.add(new Integer(k));
				}
				
				bi.createImage(name.toString(), v);
			}
		}
		
	}

}
