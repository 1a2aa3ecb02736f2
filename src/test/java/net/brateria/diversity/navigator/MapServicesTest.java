package net.brateria.diversity.navigator;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.URL;

import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.AdminClient;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two map web services, deployed as bin/map-services deploys them into Axis' own server.
 */
public class MapServicesTest {

	static SimpleAxisServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.freshHome();
		server = new SimpleAxisServer();
		server.setServerSocket(new ServerSocket(8080));
		server.start(true);
		new AdminClient().process(new String[] { "-p", "8080", "008_webservice/deploy.wsdd" });
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		new File("server-config.wsdd").delete();
	}

	static String visualisation(String service, String input) throws Exception {
		Call call = (Call) new Service().createCall();
		call.setTargetEndpointAddress(new URL("http://127.0.0.1:8080/axis/services/" + service));
		call.setOperationName("visualisation");
		call.addParameter("parameter", XMLType.XSD_STRING, ParameterMode.IN);
		call.setReturnType(XMLType.XSD_STRING);
		return (String) call.invoke(new Object[] { input });
	}

	@Test
	public void eachServiceReturnsTheNameOfTheMapItWrote() throws Exception {
		String checklists = visualisation("ChecklistsGrassGisVisualisationService", "1,5,7");
		String transect = visualisation("CollectionTransectGisVisualisationService", "\"Colour\"\n\"Colour\",\"white\"\nS1,2\n");
		assertTrue(new File("maps/" + checklists + ".png").isFile());
		assertTrue(new File("maps/" + transect + ".png").isFile());
		assertTrue(!checklists.equals(transect));
	}
}
