package com.synapps.moj.dfs;

import com.emc.documentum.fs.datamodel.core.DataObject;
import com.emc.documentum.fs.datamodel.core.DataPackage;
import com.emc.documentum.fs.datamodel.core.content.Content;
import com.service.mojdarts.synapps.com.client.IDARTSService;
import com.service.mojdarts.synapps.com.client.IDARTSServiceXHB;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.synapps.moj.dfs.response.Case;
import com.synapps.moj.dfs.response.CourtLogEntry;
import com.synapps.moj.dfs.response.DARTSResponse;
import com.synapps.moj.dfs.response.GetCasesResponse;
import com.synapps.moj.dfs.response.GetCourtLogResponse;
import com.synapps.moj.dfs.response.RegisterNodeResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Stand-in for the DARTS service, which can't be had here. It serves IDARTSService and
 * IDARTSServiceXHB on localhost at /services/<MODULE_NAME>/<service name>, where the stand-in
 * ServiceFactory calls them, keeps what it is sent in memory while it runs, answers from what it
 * holds and prints a line for each call.
 */
public class DARTSStandInService implements IDARTSService, IDARTSServiceXHB {

	/**
	 * The moduleName of the clients' connection.properties.
	 */
	public static final String MODULE_NAME = "darts";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	/**
	 * What the service keeps: a key that finds it, its time, and the item itself.
	 */
	private static class Kept<T> {
		final String key;
		final LocalDateTime time;
		final T item;

		Kept(String key, LocalDateTime time, T item) {
			this.key = key;
			this.time = time;
			this.item = item;
		}
	}

	/** Cases by case number, keyed by courthouse/courtroom/listing date. */
	private final Map<String, Kept<Case>> cases = new LinkedHashMap<String, Kept<Case>>();
	/** Log entries, keyed by courthouse/case number, one for each case number of an entry. */
	private final List<Kept<CourtLogEntry>> logEntries = new ArrayList<Kept<CourtLogEntry>>();
	private final List<String> nodes = new ArrayList<String>();
	private final List<String> transcriptionRequests = new ArrayList<String>();
	/** Documents by message id, keyed by type/sub type. */
	private final Map<String, Kept<String>> documents = new HashMap<String, Kept<String>>();
	/** Audio bytes, keyed by their metadata XML. */
	private final List<Kept<byte[]>> audio = new ArrayList<Kept<byte[]>>();
	/** The Transfer-Mode header of the call being served. */
	private String transferMode;

	/**
	 * 
	 * @param args <port>
	 */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.out.println("Usage: DARTSStandInService <port>");
			return;
		}
		DARTSStandInService service = new DARTSStandInService();
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		for (Class<?> serviceInterface : new Class<?>[] { IDARTSService.class, IDARTSServiceXHB.class }) {
			server.createContext("/services/" + MODULE_NAME + "/" + serviceInterface.getSimpleName().substring(1),
					exchange -> service.serve(exchange, serviceInterface));
		}
		server.start();
		System.out.println("DARTS stand-in service at http://localhost:" + args[0] + "/services");
	}

	/**
	 * Runs the operation named in the request on this service and sends back its answer, in the
	 * way that the stand-in ServiceFactory posts them.
	 */
	private void serve(HttpExchange exchange, Class<?> serviceInterface) throws IOException {
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		int status = HttpURLConnection.HTTP_OK;
		try {
			ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody());
			String operation = (String) in.readObject();
			Object[] args = (Object[]) in.readObject();
			Method method = null;
			for (Method candidate : serviceInterface.getMethods()) {
				if (candidate.getName().equals(operation)) {
					method = candidate;
				}
			}
			if (method == null) {
				throw new NoSuchMethodException(operation);
			}
			transferMode = exchange.getRequestHeaders().getFirst("Transfer-Mode");
			ObjectOutputStream out = new ObjectOutputStream(answer);
			out.writeObject(method.invoke(this, args));
			out.close();
		} catch (Exception e) {
			System.out.println("refused a call: " + e);
			status = HttpURLConnection.HTTP_BAD_REQUEST;
			answer.reset();
		}
		exchange.sendResponseHeaders(status, answer.size() == 0 ? -1 : answer.size());
		answer.writeTo(exchange.getResponseBody());
		exchange.close();
	}

	public DARTSResponse addCase(String xml) {
		try {
			Element root = parse(xml, "case");
			Case kept = new Case();
			kept.case_number = attribute(root, "id");
			kept.getDefendants().addAll(texts(root, "defendant"));
			kept.getJudges().addAll(texts(root, "judge"));
			kept.getProsecutors().addAll(texts(root, "prosecutor"));
			kept.getDefenders().addAll(texts(root, "defender"));
			String listing = text(root, "courthouse") + "/" + text(root, "courtroom") + "/" + LocalDate.now();
			cases.put(kept.case_number, new Kept<Case>(listing, null, kept));
			System.out.println("addCase: kept case " + kept.case_number + " at " + listing);
			return ok(new DARTSResponse());
		} catch (Exception e) {
			return refused(new DARTSResponse(), "addCase", e);
		}
	}

	public GetCasesResponse getCases(String courthouse, String courtroom, String date) {
		GetCasesResponse response = new GetCasesResponse();
		try {
			String listing = courthouse + "/" + courtroom + "/" + LocalDate.parse(date);
			for (Kept<Case> kept : cases.values()) {
				if (kept.key.equals(listing)) {
					response.getCases().add(kept.item);
				}
			}
			System.out.println("getCases: found " + response.getCases().size() + " cases at " + listing);
			return ok(response);
		} catch (Exception e) {
			return refused(response, "getCases", e);
		}
	}

	public DARTSResponse addLogEntry(String xml) {
		try {
			Element root = parse(xml, "log_entry");
			CourtLogEntry entry = new CourtLogEntry();
			LocalDateTime time = time(root);
			entry.Y = root.getAttribute("Y");
			entry.M = root.getAttribute("M");
			entry.D = root.getAttribute("D");
			entry.H = root.getAttribute("H");
			entry.MIN = root.getAttribute("MIN");
			entry.S = root.getAttribute("S");
			entry.value = text(root, "text");
			String courthouse = text(root, "courthouse");
			element(root, "courtroom");
			element(root, "case_number");
			for (String caseNumber : texts(root, "case_number")) {
				logEntries.add(new Kept<CourtLogEntry>(courthouse + "/" + caseNumber, time, entry));
			}
			System.out.println("addLogEntry: kept entry of " + time + " for " + courthouse + " cases "
					+ texts(root, "case_number"));
			return ok(new DARTSResponse());
		} catch (Exception e) {
			return refused(new DARTSResponse(), "addLogEntry", e);
		}
	}

	public GetCourtLogResponse getCourtLog(String courthouse, String caseNumber, String startTime,
			String endTime) {
		GetCourtLogResponse response = new GetCourtLogResponse();
		try {
			LocalDateTime start = LocalDateTime.parse(startTime, TIME);
			LocalDateTime end = LocalDateTime.parse(endTime, TIME);
			List<Kept<CourtLogEntry>> found = new ArrayList<Kept<CourtLogEntry>>();
			for (Kept<CourtLogEntry> kept : logEntries) {
				if (kept.key.equals(courthouse + "/" + caseNumber) && !kept.time.isBefore(start)
						&& !kept.time.isAfter(end)) {
					found.add(kept);
				}
			}
			found.sort((a, b) -> a.time.compareTo(b.time));
			for (Kept<CourtLogEntry> kept : found) {
				response.getEntries().add(kept.item);
			}
			System.out.println("getCourtLog: found " + found.size() + " entries for " + courthouse + " case "
					+ caseNumber + " from " + start + " to " + end);
			return ok(response);
		} catch (Exception e) {
			return refused(response, "getCourtLog", e);
		}
	}

	public RegisterNodeResponse registerNode(String xml) {
		RegisterNodeResponse response = new RegisterNodeResponse();
		try {
			Element root = parse(xml, "node");
			String place = text(root, "courthouse") + "/" + text(root, "courtroom");
			String host = text(root, "hostname") + " " + text(root, "ip_address") + " " + text(root, "mac_address");
			nodes.add(xml);
			response.node_id = String.valueOf(nodes.size());
			System.out.println("registerNode: kept " + root.getAttribute("type") + " node " + response.node_id
					+ " (" + host + ") at " + place);
			return ok(response);
		} catch (Exception e) {
			return refused(response, "registerNode", e);
		}
	}

	public DARTSResponse requestTranscription(String xml) {
		try {
			Element root = parse(xml, null);
			transcriptionRequests.add(xml);
			System.out.println("requestTranscription: kept request " + transcriptionRequests.size() + " <"
					+ root.getTagName() + ">");
			return ok(new DARTSResponse());
		} catch (Exception e) {
			return refused(new DARTSResponse(), "requestTranscription", e);
		}
	}

	public DARTSResponse addDocument(String messageId, String type, String subType, String document) {
		try {
			Element root = parse(document, null);
			documents.put(messageId, new Kept<String>(type + "/" + subType, null, document));
			System.out.println("addDocument: kept document " + messageId + " of type " + type + "/" + subType
					+ " <" + root.getTagName() + ">");
			return ok(new DARTSResponse());
		} catch (Exception e) {
			return refused(new DARTSResponse(), "addDocument", e);
		}
	}

	public DARTSResponse addAudio(String xml, DataPackage dataPackage) {
		try {
			Element root = parse(xml, "audio");
			LocalDateTime start = time(element(root, "start"));
			LocalDateTime end = time(element(root, "end"));
			String channel = text(root, "channel") + " of " + text(root, "max_channels");
			String media = text(root, "mediafile") + " (" + text(root, "mediaformat") + ")";
			String place = text(root, "courthouse") + "/" + text(root, "courtroom");
			element(root, "case_number");
			Content content = content(dataPackage);
			audio.add(new Kept<byte[]>(xml, start, content.getBytes()));
			System.out.println("addAudio: kept " + content.getBytes().length + " bytes of " + media + ", channel "
					+ channel + ", from " + start + " to " + end + " at " + place + " for cases "
					+ texts(root, "case_number") + ", sent as " + content.getClass().getSimpleName() + " format "
					+ content.getFormat() + " over " + transferMode);
			return ok(new DARTSResponse());
		} catch (Exception e) {
			return refused(new DARTSResponse(), "addAudio", e);
		}
	}

	/**
	 * The first content of the package that holds bytes.
	 */
	private static Content content(DataPackage dataPackage) {
		if (dataPackage != null) {
			for (DataObject dataObject : dataPackage.getDataObjects()) {
				for (Content content : dataObject.getContents()) {
					if (content.getBytes() != null) {
						return content;
					}
				}
			}
		}
		throw new IllegalArgumentException("the data package holds no content");
	}

	private static <R extends DARTSResponse> R ok(R response) {
		response.code = "200";
		response.message = "OK";
		return response;
	}

	private static <R extends DARTSResponse> R refused(R response, String operation, Exception e) {
		response.code = "400";
		response.message = e.getMessage() != null ? e.getMessage() : e.toString();
		System.out.println(operation + ": refused: " + response.message);
		return response;
	}

	/**
	 * Reads the XML, whose root must be the element named, when one is.
	 */
	private static Element parse(String xml, String rootName) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		if (rootName != null && !root.getTagName().equals(rootName)) {
			throw new IllegalArgumentException("expected <" + rootName + ">, not <" + root.getTagName() + ">");
		}
		return root;
	}

	private static Element element(Element parent, String name) {
		NodeList list = parent.getElementsByTagName(name);
		if (list.getLength() == 0) {
			throw new IllegalArgumentException("no <" + name + "> in <" + parent.getTagName() + ">");
		}
		return (Element) list.item(0);
	}

	private static String text(Element parent, String name) {
		return element(parent, name).getTextContent().trim();
	}

	private static List<String> texts(Element parent, String name) {
		List<String> texts = new ArrayList<String>();
		NodeList list = parent.getElementsByTagName(name);
		for (int i = 0; i < list.getLength(); i++) {
			texts.add(list.item(i).getTextContent().trim());
		}
		return texts;
	}

	private static String attribute(Element element, String name) {
		if (!element.hasAttribute(name)) {
			throw new IllegalArgumentException("<" + element.getTagName() + "> has no " + name);
		}
		return element.getAttribute(name);
	}

	/**
	 * The time in the element's Y, M, D, H, MIN and S attributes.
	 */
	private static LocalDateTime time(Element element) {
		return LocalDateTime.of(Integer.parseInt(attribute(element, "Y")),
				Integer.parseInt(attribute(element, "M")), Integer.parseInt(attribute(element, "D")),
				Integer.parseInt(attribute(element, "H")), Integer.parseInt(attribute(element, "MIN")),
				Integer.parseInt(attribute(element, "S")));
	}
}
