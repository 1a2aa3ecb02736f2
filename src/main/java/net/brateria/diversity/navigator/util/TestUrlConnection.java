/*
 * Tests whether the host of a URL accepts a TCP connection, running the check from its
 * constructors so the result is ready when construction returns. For remote URLs the constructor
 * starts this thread, whose run opens and closes a socket and sets connected. The constructing
 * thread waits for it at most timeout milliseconds, then reads that flag and logs and shows an
 * error dialog if it is false. file and jar URLs skip the socket and count as connected.
 */
package net.brateria.diversity.navigator.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;

import net.brateria.diversity.navigator.gui.DnOptionPane;

import org.apache.log4j.Logger;

/**
 * Checks in a background thread whether a socket to the host and port of a URL
 * can be opened within the timeout; file and jar URLs count as connected.
 */
public class TestUrlConnection extends Thread
{
	static Logger logger	= Logger.getLogger(TestUrlConnection.class.getName());

	URL url = null;
	Socket socket	= null;
	boolean connected = false;
	int timeout = 3000;
    
	public TestUrlConnection(String urlName)
    {
		try
		{
			setUrl(new URL(urlName));
		} catch (MalformedURLException e)
		{
			DnOptionPane.showMessageDialog(null, "Invalid URL: " + urlName, "Error", DnOptionPane.ERROR_MESSAGE);
			// On a malformed string url stays null and no test runs, so isConnected reports false.
			return;
		}
    	testURL();
    }

	public TestUrlConnection(URL url)
    {
    	setUrl(url);
    	testURL();
    }

    private void testURL()
    {
    	if (url.getProtocol().compareToIgnoreCase("file") == 0)
    	{
    		// check later
			connected = true;
    		return;
    	} else if (url.getProtocol().compareToIgnoreCase("jar") == 0)
    	{
    		// check later
			connected = true;
    		return;
    	} else
    	{
	    	// The constructor calls start, so each instance tests only once; starting the same
	    	// thread again would throw.
	    	this.start();
	    	
	    	// check data source
			try
			{
				// join returns after timeout milliseconds even while the socket is still
				// connecting, so a slow host is reported as unreachable.
				this.join(timeout);
			} catch (InterruptedException x)
			{
			}
			if (! isConnected())
			{
				logger.error("Can't connect to " + this.url);
				DnOptionPane.showMessageDialog(null, "Can't connect to " + this.url, "Error", DnOptionPane.ERROR_MESSAGE);
			}
    	}
    }
    
    public void run()
	{
		try
		{
			int port = url.getPort();
			// -1 means the URL names no port, so the protocol default is used, else 80.
			if (port == -1) port = url.getDefaultPort();
			if (port == -1) port = 80;
			System.out.println("open socket to: " + url.getHost() + ":" + port);
			socket = new Socket(url.getHost(), port);
			if (socket == null)
			{
				connected = false;
				System.out.println("can't connect");
			} else
			{
				socket.close();
				connected = true;
				System.out.println("connect ok");
			}
			System.out.println("close socket");
		} catch (IOException iox)
		{
			System.out.println("socket exception");
			System.out.println(iox.getLocalizedMessage());
			connected = false;
		}
	}
    
	public void setUrl(URL url)
	{
		this.url = url;
	}
	
	public boolean isConnected()
	{
		return connected;
	}

	public void setTimeout(int milliseconds)
	{
		timeout = milliseconds;
	}

	public static void main(String[] args)
	{
		TestUrlConnection urlTest = null;
		try
		{
			urlTest = new TestUrlConnection(new URL("http://203.0.113.10/test"));
			urlTest = new TestUrlConnection("http://dbhost.example:5432/test");
		} catch (MalformedURLException mux)
		{
			mux.printStackTrace();
		}
		if (urlTest != null)
		{
			System.out.print("Status: " + urlTest.isConnected());
		}
	}
}
