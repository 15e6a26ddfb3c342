package com.mimedex.darts.webservice.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration and file reading that every client rests on.
 */
public class DARTSServiceClientTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void serviceLookupReadsConfigAndDecryptsPassword() throws Exception {
		DARTSServiceClient.getDARTSService("http://localhost:1/services");
		assertEquals("darts", DARTSServiceClient.moduleName);
		assertEquals("darts", DARTSServiceClient.repository);
		assertEquals("darts", DARTSServiceClient.user);
		assertEquals("standin", DARTSServiceClient.password);
	}

	@Test
	public void fileContentsEndEveryLineWithTheSeparator() throws Exception {
		String separator = System.getProperty("line.separator");
		File file = folder.newFile();
		Files.write(file.toPath(), "<a>\r\n</a>".getBytes("UTF-8"));
		assertEquals("<a>" + separator + "</a>" + separator, DARTSServiceClient.getFileContents(file));
		assertEquals("", DARTSServiceClient.getFileContents(folder.newFile()));
	}

	@Test
	public void bytesFromFileAreTheWholeFile() throws Exception {
		byte[] bytes = new byte[70000];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) i;
		}
		File file = folder.newFile();
		Files.write(file.toPath(), bytes);
		assertArrayEquals(bytes, DARTSAddAudioClient.getBytesFromFile(file));
	}
}
