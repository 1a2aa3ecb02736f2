package net.brateria.diversity.navigator.io;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import org.apache.log4j.Logger;

/**
 * Writes a whole String to one file with a chosen charset. The constructors that take data write
 * straight away.
 */
public class WriteUnicodeFile {
	static Logger logger = Logger.getLogger(WriteUnicodeFile.class.getName());
	
	FileOutputStream fos;
	OutputStreamWriter osw;
	BufferedWriter output;
	String encoding;
	String filename;

	
	public WriteUnicodeFile() {
		// default charset UTF-8
		setEncoding("UTF8");
		// no default output file 
		this.filename = null;
	}
	/**
	 * declare an Unicode File for a filename. default encoding is UTF-8
	 * @param filename
	 */
	public WriteUnicodeFile(String filename) {
		// default charset UTF-8
		setEncoding("UTF8");
		setFilename(filename);
	}
	
	/**
	 * write data to file named by filename. data is written in UTF-8
	 * @param filename filename of a seperate File
	 * @param data a String
	 */
	public WriteUnicodeFile(String filename, String data) {
		// default charset UTF-8
		setEncoding("UTF8");
		setFilename(filename);
		// The write runs inside the constructor and its boolean result is dropped, so a failed
		// write is only visible in the log.
		writeData(data);
	}
	
	/**
	 * write data to file
	 * @param filename Name of a File to write
	 * @param data text to be written to file 
	 * @param encoding encoding of the text
	 */
	public WriteUnicodeFile(String filename, String data, String encoding) {
		// Encoding and filename must be set before writeData, because writeData reads both fields.
		setEncoding(encoding);
		setFilename(filename);
		writeData(data);
	}

	/**
	 * write data
	 * @param data text to be written to file
	 */
	private boolean writeData(String data) {
		// Each call opens the file anew, replacing any earlier contents. It returns true only when
		// both write and close succeed. A missing directory or an unknown encoding name is logged
		// and gives false.
		try {
			fos = new FileOutputStream(filename);
			osw = new OutputStreamWriter(fos, encoding);
			output= new BufferedWriter(osw); 
			try {
				output.write(data);
				// Closing the BufferedWriter flushes its buffer and closes the writer and stream
				// beneath it.
				output.close();
				return true;
			} catch (IOException e) {
				logger.error(e.getMessage(),e.fillInStackTrace());
			} finally {
				try {
					// does nothing if the writer is already closed
					output.close();
				} catch (IOException e) {
					logger.error(e.getMessage(),e.fillInStackTrace());
				}
			}
		} catch (FileNotFoundException e) {
			logger.error(e.getMessage(),e.fillInStackTrace());
		} catch (UnsupportedEncodingException e) {
			logger.error(e.getMessage(),e.fillInStackTrace());
		}
		return false;
	}
	
	/**
	 * set encoding
	 * @param encoding
	 */
	public void setEncoding(String encoding){
		this.encoding = encoding;
	}
	
	/**
	 * set Filename
	 * @param filename
	 */
	public void setFilename(String filename){
		this.filename = filename;
	}
	

}
