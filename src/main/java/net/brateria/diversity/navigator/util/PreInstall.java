/*
 * Sets up the per-user config directory .diversity_navigator in the home directory on first run by
 * copying seven template files from configtemplate under the working directory. The constructor
 * does all the work. If the directory already exists it returns at once; otherwise it creates the
 * directory and copies each template in turn with filecopy, overwriting any file of the same name.
 */
package net.brateria.diversity.navigator.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

public class PreInstall {
  static Logger logger = Logger.getLogger(PreInstall.class.getName());

  public PreInstall(){
    try {
      String homeConfigDir = System.getProperty("user.home");
      File ff = new File(homeConfigDir + File.separator+".diversity_navigator");
      // The directory's existence alone marks setup as done, so files missing from it are not
      // restored on later runs.
      if (ff.exists()){
	  	return;
	  }else{
		// Config Pfad erstellen
	    ff.mkdir();
	  }
      String workDir = System.getProperty("user.dir");
      String destDir = homeConfigDir+File.separator+".diversity_navigator" ;
      
      // alle templates:
      String destionationFile = destDir + File.separator+"diversity_navigator.log.xml";
      String sourceFile = workDir+File.separator+"configtemplate"+File.separator+"diversity_navigator.log.xml";
      filecopy(sourceFile, destionationFile);
      //  projects
      destionationFile = destDir + File.separator+"diversity_navigator.projects.xml";
      sourceFile = workDir+File.separator+"configtemplate"+File.separator+"diversity_navigator.projects.xml";
      filecopy(sourceFile, destionationFile);
      // schema projects
      destionationFile = destDir + File.separator+"diversity_navigator.projects.dtd";
      sourceFile = workDir+File.separator+"configtemplate"+File.separator+"diversity_navigator.projects.dtd";
      filecopy(sourceFile, destionationFile);
      // services
      destionationFile = destDir + File.separator+"diversity_navigator.services.xml";
      sourceFile = workDir+File.separator+"configtemplate"+File.separator+"diversity_navigator.services.xml";
      filecopy(sourceFile, destionationFile);
      // schema services
      destionationFile = destDir + File.separator+"diversity_navigator.services.dtd";
      sourceFile = workDir+File.separator+"configtemplate"+File.separator+"diversity_navigator.services.dtd";
      filecopy(sourceFile, destionationFile);
      // observatories for collections
      destionationFile = destDir + File.separator+"diversity_navigator.collection.observatories.xml";
      sourceFile = workDir+File.separator+"configtemplate"+File.separator+"diversity_navigator.collection.observatories.xml";
      filecopy(sourceFile, destionationFile);
      // NaviKey.props
      destionationFile = destDir + File.separator+"NaviKey.props";
      sourceFile = workDir+File.separator+"configtemplate"+File.separator+"NaviKey.props";
      filecopy(sourceFile, destionationFile);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
  
  public void filecopy(String src,String dst) throws IOException {
    
    File dstFile = new File(dst);
    File srcFile = new File(src);
    FileInputStream in = null;
    FileOutputStream out =null;
    
    try {
      in = new FileInputStream(srcFile);
      out = new FileOutputStream(dstFile);
      System.out.println("copy "+src+" to "+dst);
      int c=0;
      // c starts at 0 to enter the loop. read returns one byte at a time and -1 at end of file,
      // which is not written, so an empty source yields an empty destination.
      while(c>=0) {
        c=in.read();
        if (c!=-1) {
          out.write(c);
        }
      }
    } finally {
      if (in != null) in.close();
      if (out != null) out.close();
    }
  }

  public static void main(String[] args) {
	  new PreInstall();
  }

}
