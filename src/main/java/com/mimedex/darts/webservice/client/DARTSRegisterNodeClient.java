/*
 * Reads an XML file, sends its text to the DARTS service through registerNode, and prints the
 * response code, the message and the node_id returned by the service.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.rt.ServiceException;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.synapps.moj.dfs.response.RegisterNodeResponse;

import java.io.File;

public class DARTSRegisterNodeClient extends DARTSServiceClient {
    /**
     * 
     * @param args
     *            <context root> <xml file path>
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {

        // Both the context root and the XML path are required; with fewer, the count is printed
        // and main returns without contacting the service.
        if (args.length < 2) {
            System.out.println(args.length);
            System.out
                    .println("Usage: DARTSRegisterNodeClient <context root> <xml file path>");
            return;
        }

        String contextRoot = args[0];
        File file = new File(args[1]);
        String xml = getFileContents(file);

        try {
            IDARTSService service = getDARTSService(contextRoot);
            RegisterNodeResponse responseMessage = service.registerNode(xml);

            System.out.println("****************************************");
            System.out.println("Code: " + responseMessage.code);
            System.out.println("Message: " + responseMessage.message);
            // The response here is a RegisterNodeResponse, which carries node_id besides the code
            // and message.
            System.out.println("node_id: " + responseMessage.node_id);

        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
