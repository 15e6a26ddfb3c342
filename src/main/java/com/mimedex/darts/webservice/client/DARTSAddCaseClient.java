/*
 * Reads an XML file and submits its text to the DARTS service through addCase, printing the
 * returned code and message. The proxy and the file reader come from DARTSServiceClient, which
 * reloads the connection settings before each lookup.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.rt.ServiceException;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.synapps.moj.dfs.response.DARTSResponse;

import java.io.File;

public class DARTSAddCaseClient extends DARTSServiceClient {
	
	
	/**
	 * 
	 * @param args <context root> <xml file path>
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {

		// Both arguments are needed; with fewer, the argument count is printed before the usage
		// line and main returns without contacting the service.
		if (args.length < 2) {
			System.out.println(args.length);
			System.out
					.println("Usage: DARTSAddCaseClient <context root> <xml file path>");
			return;
		}
		
		String contextRoot = args[0];
		File file = new File(args[1]);
		String xml = getFileContents(file);

		try {
			IDARTSService service = getDARTSService(contextRoot);
			DARTSResponse responseMessage = service.addCase(xml);

			System.out.println("****************************************");
			System.out.println("Code: " + responseMessage.code);
			System.out.println("Message: " + responseMessage.message);
		} catch (ServiceException e) {
			throw e;
		} catch (Exception e) {
			throw e;
		}
	}
}
