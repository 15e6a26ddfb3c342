/*
 * Submits an XML document to the DARTS XHB service through addDocument, together with a message
 * id, type and sub type taken unchanged from the command line, and prints the returned code and
 * message.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.rt.ServiceException;
import com.service.mojdarts.synapps.com.client.IDARTSServiceXHB;
import com.synapps.moj.dfs.response.DARTSResponse;

import java.io.File;

public class DARTSAddDocumentClient extends DARTSServiceClient {
	
	/**
	 * 
	 * @param args <context root> <xml file path> <message id> <type> <sub type>
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {

		if (args.length < 5) {
			System.out.println(args.length);
			System.out
					.println("Usage: DARTSAddDocumentClient <context root> <xml file path> <message id> <type> <sub type>");
			return;
		}
		
		String contextRoot = args[0];
		File file = new File(args[1]);
		String xml = getFileContents(file);
		String messageId = args[2];
		String type = args[3];
		String subtype = args[4];

		try {
			// addDocument is called on the IDARTSServiceXHB proxy rather than IDARTSService, so
			// this client uses the XHB getter.
			IDARTSServiceXHB service = getDARTSServiceXHB(contextRoot);
			// Argument positions 2 to 4 map to message id, type and sub type in that order, with
			// the XML text passed last.
			DARTSResponse responseMessage = service.addDocument(messageId, type, subtype, xml);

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
