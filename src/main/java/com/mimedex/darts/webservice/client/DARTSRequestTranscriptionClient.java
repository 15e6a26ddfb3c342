/*
 * Reads an XML file and passes its text to the DARTS service through requestTranscription, then
 * prints the response code and message.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.rt.ServiceException;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.synapps.moj.dfs.response.DARTSResponse;

import java.io.File;

public class DARTSRequestTranscriptionClient extends DARTSServiceClient {
	
	
	/**
	 * 
	 * @param args <context root> <xml file path>
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {

		if (args.length < 2) {
			System.out.println(args.length);
			System.out
					.println("Usage: DARTSRequestTranscriptionClient <context root> <xml file path>");
			return;
		}
		
		String contextRoot = args[0];
		File file = new File(args[1]);
		// The file is read before the try block, so a read failure leaves main before any service
		// lookup or connection config load.
		String xml = getFileContents(file);

		try {
			IDARTSService service = getDARTSService(contextRoot);
			DARTSResponse responseMessage = service
					.requestTranscription(xml);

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
