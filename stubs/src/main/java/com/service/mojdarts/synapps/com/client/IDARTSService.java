package com.service.mojdarts.synapps.com.client;

import com.emc.documentum.fs.datamodel.core.DataPackage;
import com.emc.documentum.fs.rt.ServiceException;
import com.synapps.moj.dfs.response.DARTSResponse;
import com.synapps.moj.dfs.response.GetCasesResponse;
import com.synapps.moj.dfs.response.GetCourtLogResponse;
import com.synapps.moj.dfs.response.RegisterNodeResponse;

/**
 * Stand-in for the DARTS service's client interface, which comes with the service.
 */
public interface IDARTSService {

	DARTSResponse addAudio(String xml, DataPackage dataPackage) throws ServiceException;

	DARTSResponse addCase(String xml) throws ServiceException;

	DARTSResponse addLogEntry(String xml) throws ServiceException;

	GetCasesResponse getCases(String courthouse, String courtroom, String date) throws ServiceException;

	GetCourtLogResponse getCourtLog(String courthouse, String caseNumber, String startTime,
			String endTime) throws ServiceException;

	RegisterNodeResponse registerNode(String xml) throws ServiceException;

	DARTSResponse requestTranscription(String xml) throws ServiceException;
}
