/*
 * Shared base for the DARTS command-line clients: it reads connection settings and builds remote
 * service proxies. Every getter first calls getConfig, which reloads the connection bundle into
 * static fields, then builds a service context carrying a repository identity, registers it for
 * the module and context root, and asks a ServiceFactory for the remote interface. The variants
 * differ only in the interface returned and in whether a UCF or MTOM content transfer profile is
 * set before registration. getFileContents is the shared reader for the XML request files.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.datamodel.core.content.ContentTransferMode;
import com.emc.documentum.fs.datamodel.core.context.RepositoryIdentity;
import com.emc.documentum.fs.datamodel.core.profiles.ContentTransferProfile;
import com.emc.documentum.fs.rt.context.ContextFactory;
import com.emc.documentum.fs.rt.context.IServiceContext;
import com.emc.documentum.fs.rt.context.ServiceFactory;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.service.mojdarts.synapps.com.client.IDARTSServiceXHB;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ResourceBundle;

public class DARTSServiceClient {
	/**
	 * Static connection settings shared by all clients; they stay null until a getter calls
	 * getConfig, and subclasses such as the audio client read repository directly afterwards.
	 */
	static String moduleName;
	static String repository;
	static String user;
	static String password;
	
    /**
     * Plain proxy with no transfer profile, used by the clients that send only XML text or query
     * values.
     */
    protected static IDARTSService getDARTSService(String contextRoot) throws Exception
    {
    	// Obtain connection config values.
    	getConfig();
    	
        ContextFactory contextFactory = ContextFactory.getInstance();
        IServiceContext context = contextFactory.newContext();

        // Build identity object.
        RepositoryIdentity repoId = new RepositoryIdentity();
        repoId.setRepositoryName(repository);
        repoId.setUserName(user);
        repoId.setPassword(password);

        // Add the identity to the context and register.
        context.addIdentity(repoId);
        IServiceContext registeredContext = contextFactory.register(context, moduleName, contextRoot);
               
        
        ServiceFactory serviceFactory = new ServiceFactory();
        IDARTSService service = serviceFactory.getRemoteService(
                IDARTSService.class, registeredContext, moduleName, contextRoot);

        return service;
    }
    
    /**
     * Same steps as getDARTSService, but the proxy implements IDARTSServiceXHB, which is where
     * addDocument is called.
     */
    protected static IDARTSServiceXHB getDARTSServiceXHB(String contextRoot) throws Exception
    {
    	// Obtain connection config values.
    	getConfig();
    	
        ContextFactory contextFactory = ContextFactory.getInstance();
        IServiceContext context = contextFactory.newContext();

        // Build identity object.
        RepositoryIdentity repoId = new RepositoryIdentity();
        repoId.setRepositoryName(repository);
        repoId.setUserName(user);
        repoId.setPassword(password);

        // Add the identity to the context and register.
        context.addIdentity(repoId);
        IServiceContext registeredContext = contextFactory.register(context, moduleName, contextRoot);
               
        
        ServiceFactory serviceFactory = new ServiceFactory();
        IDARTSServiceXHB service = serviceFactory.getRemoteService(
                IDARTSServiceXHB.class, registeredContext, moduleName, contextRoot);

        return service;
    }

    /**
     * Sets a UCF transfer profile on the context before registering it, so the profile is part of
     * the registered context the proxy is built with.
     */
    protected static IDARTSService getDARTSServiceWithUCF(String contextRoot) throws Exception
    {  	
    	// Obtain connection config values.
    	getConfig();
    	
        ContextFactory contextFactory = ContextFactory.getInstance();
        IServiceContext context = contextFactory.newContext();

        // Build identity object.
        RepositoryIdentity repoId = new RepositoryIdentity();
        repoId.setRepositoryName(repository);
        repoId.setUserName(user);
        repoId.setPassword(password);

        // Add the identity to the context and register.
        context.addIdentity(repoId);
                
        ContentTransferProfile contentTransferProfile = new ContentTransferProfile();
        contentTransferProfile.setTransferMode(ContentTransferMode.UCF);
        context.setProfile(contentTransferProfile);
        
        IServiceContext registeredContext = contextFactory.register(context, moduleName, contextRoot);
               
        ServiceFactory serviceFactory = new ServiceFactory();
        IDARTSService service = serviceFactory.getRemoteService(
        		IDARTSService.class, registeredContext, moduleName, contextRoot);

        return service;
    }

    /**
     * Identical to the UCF variant except that the profile's transfer mode is MTOM; the audio
     * client picks it for every transfer type other than UCF.
     */
    protected static IDARTSService getDARTSServiceWithMTOM(String contextRoot) throws Exception
    {  	
    	// Obtain connection config values.
    	getConfig();
    	
        ContextFactory contextFactory = ContextFactory.getInstance();
        IServiceContext context = contextFactory.newContext();

        // Build identity object.
        RepositoryIdentity repoId = new RepositoryIdentity();
        repoId.setRepositoryName(repository);
        repoId.setUserName(user);
        repoId.setPassword(password);

        // Add the identity to the context and register.
        context.addIdentity(repoId);
                
        ContentTransferProfile contentTransferProfile = new ContentTransferProfile();
        contentTransferProfile.setTransferMode(ContentTransferMode.MTOM);
        context.setProfile(contentTransferProfile);
        
        IServiceContext registeredContext = contextFactory.register(context, moduleName, contextRoot);
               
        ServiceFactory serviceFactory = new ServiceFactory();
        IDARTSService service = serviceFactory.getRemoteService(
        		IDARTSService.class, registeredContext, moduleName, contextRoot);

        return service;
    }
    
    /**
     * Looks up the bundle named connection on every call; a missing bundle or key raises
     * MissingResourceException, so no getter returns a proxy unless all four keys exist. The
     * stored password value goes through PasswordProtector.decrypt before it is kept.
     */
    private static void getConfig() throws Exception
    {
        // Create a Resource Bundle to obtain input data from properties file.
        ResourceBundle config = ResourceBundle.getBundle("connection");
        moduleName = config.getString("moduleName");
        repository = config.getString("repository");
        user = config.getString("user");
        password = PasswordProtector.decrypt(config.getString("password"));
    }
    
	/**
	 * Reads the file line by line and appends the platform line separator after each line, so line
	 * endings are normalised and the last line also gets one: a file with lines a and b becomes a,
	 * separator, b, separator, and an empty file gives an empty string.
	 */
	protected static String getFileContents(File file) throws Exception {
		StringBuilder contents = new StringBuilder();
		BufferedReader input = new BufferedReader(new FileReader(file));

		try {
			String line = null; // not declared within while loop

			while (( line = input.readLine()) != null) {
				contents.append(line);
				contents.append(System.getProperty("line.separator"));
			}
			
		} finally {
			// Closing in finally releases the reader even when readLine throws.
			input.close();
		}
		return contents.toString();
	}
}
