package com.emc.documentum.fs.rt.context;

import com.emc.documentum.fs.datamodel.core.profiles.ContentTransferProfile;
import com.emc.documentum.fs.rt.ServiceException;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the DFS runtime's ServiceFactory. Each call of a remote service goes over HTTP to
 * <context root>/<module name>/<service name>, where the service name is the interface's name
 * without its leading "I": the operation's name and its arguments are posted as serialized Java
 * objects, and the answer comes back the same way. The transfer mode of the context's profile
 * goes along in the Transfer-Mode header.
 */
public class ServiceFactory {

	public <T> T getRemoteService(Class<T> serviceInterface, IServiceContext context,
			String moduleName, String contextRoot) {
		final String address = contextRoot + "/" + moduleName + "/"
				+ serviceInterface.getSimpleName().substring(1);
		final ContentTransferProfile profile = context.getProfile();
		return serviceInterface.cast(Proxy.newProxyInstance(serviceInterface.getClassLoader(),
				new Class<?>[] { serviceInterface },
				(proxy, method, args) -> call(address, profile, method.getName(), args)));
	}

	private static Object call(String address, ContentTransferProfile profile, String operation,
			Object[] args) throws ServiceException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setDoOutput(true);
			if (profile != null) {
				connection.setRequestProperty("Transfer-Mode", String.valueOf(profile.getTransferMode()));
			}
			ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream());
			out.writeObject(operation);
			out.writeObject(args);
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ServiceException(operation + " at " + address + ": HTTP "
						+ connection.getResponseCode() + " " + connection.getResponseMessage(), null);
			}
			ObjectInputStream in = new ObjectInputStream(connection.getInputStream());
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (ServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new ServiceException(operation + " at " + address + " failed: " + e, e);
		}
	}
}
