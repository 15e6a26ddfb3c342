package com.service.mojdarts.synapps.com.client;

import com.emc.documentum.fs.rt.ServiceException;
import com.synapps.moj.dfs.response.DARTSResponse;

/**
 * Stand-in for the DARTS service's XHB client interface, which comes with the service.
 */
public interface IDARTSServiceXHB {

	DARTSResponse addDocument(String messageId, String type, String subType, String document)
			throws ServiceException;
}
