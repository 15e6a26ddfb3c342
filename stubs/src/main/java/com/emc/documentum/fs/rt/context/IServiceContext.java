package com.emc.documentum.fs.rt.context;

import com.emc.documentum.fs.datamodel.core.context.RepositoryIdentity;
import com.emc.documentum.fs.datamodel.core.profiles.ContentTransferProfile;

/**
 * Stand-in for the DFS runtime's service context: the identities and the content transfer
 * profile that go with the calls of a service.
 */
public interface IServiceContext {

	void addIdentity(RepositoryIdentity identity);

	void setProfile(ContentTransferProfile profile);

	ContentTransferProfile getProfile();
}
