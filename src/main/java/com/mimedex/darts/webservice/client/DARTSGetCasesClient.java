/*
 * Asks the DARTS service for the cases in one courthouse and courtroom on a date and prints them.
 * The three query values are passed exactly as typed, with no parsing or checks here; the response
 * code and message are printed first, then each case in the order returned.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.rt.ServiceException;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.synapps.moj.dfs.response.Case;
import com.synapps.moj.dfs.response.GetCasesResponse;

import java.util.List;

public class DARTSGetCasesClient extends DARTSServiceClient {
    /**
     * 
     * @param args
     *            <context root> <courthouse> <courtroom> <date>
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {

        if (args.length < 4) {
            System.out
                    .println("Usage: DARTSGetCasesClient <context root> <courthouse> <courtroom> <date>");
            return;
        }

        String contextRoot = args[0];
        String courthouse = args[1];
        String courtroom = args[2];
        String date = args[3];

        try {
            IDARTSService service = getDARTSService(contextRoot);
            GetCasesResponse responseMessage = service.getCases(courthouse,
                    courtroom, date);

            System.out.println("****************************************");
            System.out.println("Code: " + responseMessage.code);
            System.out.println("Message: " + responseMessage.message);
            
            List<Case> cases = responseMessage.getCases();
            // Each case prints its case number after a blank line, followed by its defendants,
            // judges, prosecutors and defenders, each on its own line in that order, in println's
            // string form.
            for (Case curCase : cases) {
                System.out.println("\nCase: " + curCase.case_number);
                System.out.println(curCase.getDefendants());
                System.out.println(curCase.getJudges());
                System.out.println(curCase.getProsecutors());
                System.out.println(curCase.getDefenders());
            }

        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }
}
