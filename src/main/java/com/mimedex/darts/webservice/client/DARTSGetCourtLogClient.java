/*
 * Fetches the court log for one case at one courthouse between a start and an end time, then
 * prints each entry on its own line as a date string and its value, followed by the number of
 * entries. makeDateString builds the date text from the entry's separate fields.
 */
package com.mimedex.darts.webservice.client;

import com.emc.documentum.fs.rt.ServiceException;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.synapps.moj.dfs.response.CourtLogEntry;
import com.synapps.moj.dfs.response.GetCourtLogResponse;

import java.util.List;

public class DARTSGetCourtLogClient extends DARTSServiceClient {

    /**
     * 
     * @param args
     *            <context root> <courthouse> <case number> <start time> <end time>
     * @throws Exception
     */
    public static void main(String[] args) throws Exception {

        // All five arguments are required.
        if (args.length < 5) {
            System.out
                    .println("Usage: DARTSGetCourtLogClient <context root> <courthouse> <case number> <start time> <end time>");
            return;
        }

        String contextRoot = args[0];
        String courthouse = args[1];
        String caseNumber = args[2];
        String startTime = args[3];
        String endTime = args[4];

        try {
            IDARTSService service = getDARTSService(contextRoot);
            GetCourtLogResponse responseMessage = service.getCourtLog(
                    courthouse, caseNumber, startTime, endTime);

            System.out.println("****************************************");
            System.out.println("Code: " + responseMessage.code);
            System.out.println("Message: " + responseMessage.message);

            List<CourtLogEntry> entries = responseMessage.getEntries();
            // Counts the printed entries, so an empty result prints only the header lines and
            // Count: 0.
            int i = 0;
            for (CourtLogEntry entry : entries) {
                String dateString = makeDateString(entry);
                System.out.println(dateString + " - " + entry.value);
                i++;
            }
            System.out.println("Count: " + i);
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Joins D, M and Y with slashes, then a space, then H, MIN and S with colons, appending each
     * value as it is without padding, so 5, 3, 2010, 9, 7 and 2 give 5/3/2010 9:7:2.
     */
    private static String makeDateString(CourtLogEntry entry) {
        StringBuilder builder = new StringBuilder();
        builder.append(entry.D + "/");
        builder.append(entry.M + "/");
        builder.append(entry.Y + " ");
        builder.append(entry.H + ":");
        builder.append(entry.MIN + ":");
        builder.append(entry.S);

        return builder.toString();
    }
}
