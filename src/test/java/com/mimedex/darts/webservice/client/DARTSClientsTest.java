package com.mimedex.darts.webservice.client;

import static org.junit.Assert.assertTrue;

import com.emc.documentum.fs.rt.ServiceException;
import com.synapps.moj.dfs.DARTSStandInService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each client's main as a user runs it, against the stand-in DARTS service on a free port.
 */
public class DARTSClientsTest {

	private static final String OK = "Code: 200" + System.getProperty("line.separator") + "Message: OK";
	private static String contextRoot;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A client's main.
	 */
	private interface Client {
		void main(String[] args) throws Exception;
	}

	@BeforeClass
	public static void startService() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		String port = String.valueOf(socket.getLocalPort());
		socket.close();
		DARTSStandInService.main(new String[] { port });
		contextRoot = "http://localhost:" + port + "/services";
	}

	/**
	 * Runs the client and returns what it printed.
	 */
	private static String run(Client client, String... args) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		System.setErr(System.out);
		try {
			client.main(args);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString();
	}

	private String file(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file.getPath();
	}

	private String logEntry(String hour, String text) throws Exception {
		return file("<log_entry Y=\"2026\" M=\"12\" D=\"12\" H=\"" + hour + "\" MIN=\"30\" S=\"5\"><courthouse>LEEDS</courthouse>"
				+ "<courtroom>2</courtroom><case_numbers><case_number>T2</case_number></case_numbers><text>" + text
				+ "</text></log_entry>");
	}

	@Test
	public void addCase() throws Exception {
		String xml = file("<case type=\"1\" id=\"T1\"><courthouse>YORK</courthouse><courtroom>1</courtroom></case>");
		assertTrue(run(DARTSAddCaseClient::main, contextRoot, xml).contains(OK));
	}

	@Test
	public void getCasesListsAnAddedCaseWithItsNames() throws Exception {
		run(DARTSAddCaseClient::main, contextRoot, file("<case type=\"1\" id=\"T9\"><courthouse>HULL</courthouse>"
				+ "<courtroom>3</courtroom><defendants><defendant>Ann Bell</defendant><defendant>Bo Cole</defendant>"
				+ "</defendants><judges><judge>Di Ford</judge></judges></case>"));
		String printed = run(DARTSGetCasesClient::main, contextRoot, "HULL", "3", LocalDate.now().toString());
		assertTrue(printed, printed.contains(OK));
		assertTrue(printed, printed.contains("Case: T9"));
		assertTrue(printed, printed.contains("[Ann Bell, Bo Cole]"));
		assertTrue(printed, printed.contains("[Di Ford]"));
	}

	@Test
	public void addLogEntry() throws Exception {
		assertTrue(run(DARTSAddLogEntryClient::main, contextRoot, logEntry("8", "Opened")).contains(OK));
		assertTrue(run(DARTSAddLogEntryClient::main, contextRoot).contains("Usage: DARTSAddLogEntryClient"));
	}

	@Test
	public void getCourtLogListsEntriesInTimeOrder() throws Exception {
		run(DARTSAddLogEntryClient::main, contextRoot, logEntry("11", "Later"));
		run(DARTSAddLogEntryClient::main, contextRoot, logEntry("10", "Earlier"));
		String printed = run(DARTSGetCourtLogClient::main, contextRoot, "LEEDS", "T2", "20261212090000",
				"20261212120000");
		String separator = System.getProperty("line.separator");
		assertTrue(printed, printed.contains("12/12/2026 10:30:5 - Earlier" + separator
				+ "12/12/2026 11:30:5 - Later" + separator + "Count: 2"));
	}

	@Test
	public void registerNode() throws Exception {
		String printed = run(DARTSRegisterNodeClient::main, contextRoot, file("<node type=\"DAR\"><courthouse>YORK"
				+ "</courthouse><courtroom>1</courtroom><hostname>dar1</hostname><ip_address>127.0.0.1</ip_address>"
				+ "<mac_address>00:11:22:33:44:55</mac_address></node>"));
		assertTrue(printed, printed.contains(OK));
		assertTrue(printed, printed.matches("(?s).*node_id: \\d+.*"));
	}

	@Test
	public void requestTranscription() throws Exception {
		String xml = file("<transcription_request><case_number>T1</case_number></transcription_request>");
		assertTrue(run(DARTSRequestTranscriptionClient::main, contextRoot, xml).contains(OK));
	}

	@Test
	public void addDocument() throws Exception {
		String xml = file("<document><court_list/></document>");
		assertTrue(run(DARTSAddDocumentClient::main, contextRoot, xml, "M1", "DL", "DL").contains(OK));
	}

	@Test
	public void addAudioSendsTheFileByDefaultAndAsBinaryOverUcf() throws Exception {
		String xml = file("<audio><start Y=\"2026\" M=\"12\" D=\"12\" H=\"9\" MIN=\"0\" S=\"0\"/><end Y=\"2026\" M=\"12\" D=\"12\""
				+ " H=\"9\" MIN=\"5\" S=\"0\"/><channel>1</channel><max_channels>4</max_channels><mediaformat>mpeg2"
				+ "</mediaformat><mediafile>a.mp2</mediafile><courthouse>YORK</courthouse><courtroom>1</courtroom>"
				+ "<case_numbers><case_number>T1</case_number></case_numbers></audio>");
		String audio = file("audio bytes");
		assertTrue(run(DARTSAddAudioClient::main, contextRoot, xml, audio).contains(OK));
		assertTrue(run(DARTSAddAudioClient::main, contextRoot, xml, audio, "Binary", "UCF", "mpeg2").contains(OK));
	}

	/**
	 * The failed call leaves main, so the process exits with a non-zero status.
	 */
	@Test(expected = ServiceException.class)
	public void clientReportsTheFailedCallOnAWrongContextRoot() throws Exception {
		run(DARTSGetCasesClient::main, contextRoot + "/wrong", "YORK", "1", "2026-12-12");
	}
}
