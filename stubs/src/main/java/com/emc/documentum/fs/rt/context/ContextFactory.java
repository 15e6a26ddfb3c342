package com.emc.documentum.fs.rt.context;

import com.emc.documentum.fs.datamodel.core.context.RepositoryIdentity;
import com.emc.documentum.fs.datamodel.core.profiles.ContentTransferProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DFS runtime's ContextFactory. Sign-in is not rebuilt: register hands the
 * context back as it is.
 */
public class ContextFactory {

	private static final ContextFactory INSTANCE = new ContextFactory();

	public static ContextFactory getInstance() {
		return INSTANCE;
	}

	public IServiceContext newContext() {
		return new ServiceContext();
	}

	public IServiceContext register(IServiceContext context, String moduleName, String contextRoot) {
		return context;
	}

	/**
	 * Holds what the clients put in a context.
	 */
	private static class ServiceContext implements IServiceContext {
		private final List<RepositoryIdentity> identities = new ArrayList<RepositoryIdentity>();
		private ContentTransferProfile profile;

		public void addIdentity(RepositoryIdentity identity) {
			identities.add(identity);
		}

		public void setProfile(ContentTransferProfile profile) {
			this.profile = profile;
		}

		public ContentTransferProfile getProfile() {
			return profile;
		}
	}
}
