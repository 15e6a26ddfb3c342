/*
 * Uploads one audio file with an XML description to the DARTS service through addAudio, then
 * prints and logs the returned code and message. main reads the arguments, applying defaults for
 * content type, transfer type and format, loads the XML text with the inherited getFileContents,
 * and gets a proxy set up for UCF or MTOM transfer. The file is wrapped as UcfContent,
 * BinaryContent or FileContent in a single DataObject inside a DataPackage, with getBytesFromFile
 * supplying the bytes for the Binary case. Any caught exception ends the process with exit code 9.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.datamodel.core.DataObject;
import com.emc.documentum.fs.datamodel.core.DataPackage;
import com.emc.documentum.fs.datamodel.core.ObjectIdentity;
import com.emc.documentum.fs.datamodel.core.content.BinaryContent;
import com.emc.documentum.fs.datamodel.core.content.Content;
import com.emc.documentum.fs.datamodel.core.content.FileContent;
import com.emc.documentum.fs.datamodel.core.content.RenditionType;
import com.emc.documentum.fs.datamodel.core.content.UcfContent;
import com.emc.documentum.fs.rt.ServiceException;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.synapps.moj.dfs.response.DARTSResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DARTSAddAudioClient extends DARTSServiceClient {
	
	private static Log LOG = LogFactory.getLog(DARTSAddAudioClient.class);
	/**
	 * Process exit status for every caught exception, whatever its type.
	 */
	private static int EXIT_CODE = 9;
	
    /**
     * 
     * @param args
     *            <context root> <xml file path> <content file path> <content
     *            type: Binary, UcfContent, FileContent> <transfer type: MTOM, UCF>
     *            <format>
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {
        
        try
        {
        if (args.length < 3) {
            System.out
                    .println("Usage: DARTSAddAudioClient <context root> <xml file path> <content file path> <content type> <transfer type> <format>");
            return;
        }

        LOG.info("------BEGIN ADD AUDIO------");
        
        String contextRoot = args[0];
        String xmlFilePath = args[1];
        String contentFilePath = args[2];
        String contentType = null;
        String transferType = null;
        String format = null;
        
        // A fourth argument makes all of positions 3 to 5 be read, so content type, transfer type
        // and format are given together; with exactly three arguments the defaults FileContent,
        // MTOM and mpeg2 apply.
        if(args.length > 3)
        {
        	contentType = args[3];
        	transferType = args[4];
        	format = args[5];
        }
        else
        {
        	contentType = "FileContent";
        	transferType = "MTOM";
        	format = "mpeg2";
        }
        
        File file = new File(xmlFilePath);
        String xml = getFileContents(file);
        
        LOG.debug("Context Root is " + contextRoot);
        LOG.debug("XML File Path is " + xmlFilePath);
        LOG.debug("Content File Path is " + contentFilePath);
        LOG.debug("Content Type is " + contentType);
        LOG.debug("Transfer Type is " + transferType);
        LOG.debug("Format is " + format);
        
        IDARTSService service = null;

        // Only UCF, in any letter case, selects the UCF proxy; any other value gets MTOM. Either
        // getter also loads the connection settings, including the repository used below.
        if (transferType.equalsIgnoreCase("UCF")) {
        	service = getDARTSServiceWithUCF(contextRoot);
        } else {
        	service = getDARTSServiceWithMTOM(contextRoot);
        }
        
        DataPackage dataPackage = new DataPackage();
        List<Content> contentList = new ArrayList<Content>();
        
        // UcfContent and the default FileContent hand the service a local path, while Binary loads
        // the whole file into memory first; each is marked as the primary rendition in the given
        // format.
        if (contentType.equalsIgnoreCase("UcfContent")) {
        	UcfContent content = new UcfContent();
        	content.setRenditionType(RenditionType.PRIMARY);
        	content.setFormat(format);
        	content.setLocalFilePath(contentFilePath);
        	contentList.add(content);
        } else if (contentType.equalsIgnoreCase("Binary")) {
            File contentFile = new File(contentFilePath);
            byte[] byteArray = getBytesFromFile(contentFile);
        	BinaryContent content = new BinaryContent();
        	content.setRenditionType(RenditionType.PRIMARY);
        	content.setFormat(format);
        	content.setBytes(byteArray);
        	contentList.add(content);
        } else {
        	FileContent content = new FileContent();
        	content.setRenditionType(RenditionType.PRIMARY);
        	content.setFormat(format);
        	content.setLocalPath(contentFilePath);
        	contentList.add(content);
        }
        
        // repository is the static field filled by getConfig during the service lookup above, so
        // this line must stay after that lookup.
        DataObject dataObject = new DataObject(new ObjectIdentity(repository));
        dataObject.setContents(contentList);
        dataPackage.addDataObject(dataObject);
        
        DARTSResponse responseMessage = service.addAudio(xml, dataPackage);
        System.out.println("Code: " + responseMessage.code);
        LOG.info("Code: " +  responseMessage.code);
        System.out.println("Message: " + responseMessage.message);
        LOG.info("Message: " +  responseMessage.message);
        
        LOG.info("------END ADD AUDIO------");
        } catch (ServiceException e) {
			String msg = "Exception: ServiceException";
			System.out.println(msg);
			LOG.error(msg, e);
			LOG.debug("------EXITING ADD AUDIO WITH CODE " + EXIT_CODE + "------");
			System.exit(EXIT_CODE);
		} catch (Exception e) {
			String msg = "Exception: Unknown";
			System.out.println(msg);
			LOG.error(msg, e);
			LOG.debug("------EXITING ADD AUDIO WITH CODE " + EXIT_CODE + "------");
			System.exit(EXIT_CODE);
		}        
    }
    
    /**
     * Reads the whole file into an array sized from File.length, looping because one read may
     * return fewer bytes than asked: a 10-byte file read as 6 then 4 bytes ends with offset 10. A
     * read of -1 at end of stream stops the loop early.
     */
    public static byte[] getBytesFromFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
     
        // Get the size of the file
        long length = file.length();
     
        // Create the byte array to hold the data
        byte[] bytes = new byte[(int)length];
     
        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length
               && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }
     
        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file "+file.getName());
        }
     
        // Close the input stream and return bytes
        is.close();
        return bytes;
    }

}
