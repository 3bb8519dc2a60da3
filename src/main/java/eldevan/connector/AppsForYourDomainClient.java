/*
 * Wraps the GData provisioning services of one domain. The constructor builds the user and
 * nickname feed URLs and signs both services in as the administrator; each method then builds a
 * URL under one of those feeds and makes one service call. Suspend, restore and granting admin
 * make two calls: they read the full user entry, change one login flag and write the whole entry
 * back. Groups use a separate service that is built and signed in anew on every getGroupService
 * call.
 */
package eldevan.connector;

import java.io.IOException;
import java.net.URL;

import com.google.gdata.client.appsforyourdomain.AppsGroupsService;
import com.google.gdata.client.appsforyourdomain.NicknameService;
import com.google.gdata.client.appsforyourdomain.UserService;
import com.google.gdata.data.appsforyourdomain.AppsForYourDomainException;
import com.google.gdata.data.appsforyourdomain.Login;
import com.google.gdata.data.appsforyourdomain.Name;
import com.google.gdata.data.appsforyourdomain.Nickname;
import com.google.gdata.data.appsforyourdomain.Quota;
import com.google.gdata.data.appsforyourdomain.provisioning.NicknameEntry;
import com.google.gdata.data.appsforyourdomain.provisioning.NicknameFeed;
import com.google.gdata.data.appsforyourdomain.provisioning.UserEntry;
import com.google.gdata.data.appsforyourdomain.provisioning.UserFeed;
import com.google.gdata.util.AuthenticationException;
import com.google.gdata.util.ServiceException;

/**
 * The users, nicknames and groups of one domain through the GData provisioning API (2.0),
 * signed in as a domain administrator.
 */
public class AppsForYourDomainClient {

	private static final String APPS_FEEDS_URL_BASE = "https://apps-apis.google.com/a/feeds/";
	private static final String SERVICE_VERSION = "2.0";
	private static final String APPLICATION_NAME = "eldevan-GoogleApps";

	/**
	 * The administrator credentials are kept after sign-in because getGroupService needs them
	 * again to sign in each new groups service.
	 */
	private final String adminEmail;
	private final String adminPassword;
	private final String domain;
	private final String userFeedUrl;
	private final String nicknameFeedUrl;
	private final UserService userService;
	private final NicknameService nicknameService;

	public AppsForYourDomainClient(String adminEmail, String adminPassword, String domain)
			throws AuthenticationException {
		this.adminEmail = adminEmail;
		this.adminPassword = adminPassword;
		this.domain = domain;
		// For a domain d the user feed is the base followed by "d/user/2.0" and the nickname feed
		// the base followed by "d/nickname/2.0"; every URL below is built from these two.
		String domainUrl = APPS_FEEDS_URL_BASE + domain;
		this.userFeedUrl = domainUrl + "/user/" + SERVICE_VERSION;
		this.nicknameFeedUrl = domainUrl + "/nickname/" + SERVICE_VERSION;
		userService = new UserService(APPLICATION_NAME);
		// Both services sign in with the same credentials; an AuthenticationException from either
		// leaves no client built.
		userService.setUserCredentials(adminEmail, adminPassword);
		nicknameService = new NicknameService(APPLICATION_NAME);
		nicknameService.setUserCredentials(adminEmail, adminPassword);
	}

	/**
	 * A groups service of the domain, signed in as the same administrator.
	 */
	public AppsGroupsService getGroupService() throws AuthenticationException {
		// Builds and signs in a new groups service on each call; this client caches nothing for
		// groups.
		return new AppsGroupsService(adminEmail, adminPassword, domain, APPLICATION_NAME);
	}

	public UserEntry retrieveUser(String username)
			throws AppsForYourDomainException, ServiceException, IOException {
		// A user's entry URL is the user feed plus "/" and the username as given; updateUser and
		// deleteUser address users the same way.
		return userService.getEntry(new URL(userFeedUrl + "/" + username), UserEntry.class);
	}

	/**
	 * One page of users in name order, from startUsername on (null: from the first).
	 */
	public UserFeed retrievePageOfUsers(String startUsername)
			throws AppsForYourDomainException, ServiceException, IOException {
		// With null the bare feed URL is used; otherwise the name is appended as a query, giving
		// for "abc" the user feed followed by "?startUsername=abc".
		String url = userFeedUrl + (startUsername != null ? "?startUsername=" + startUsername : "");
		return userService.getFeed(new URL(url), UserFeed.class);
	}

	public UserEntry createUser(String username, String givenName, String familyName, String password)
			throws AppsForYourDomainException, ServiceException, IOException {
		// The shorter overloads pass null for the hash function or quota they lack, so every
		// create goes through the six-argument form.
		return createUser(username, givenName, familyName, password, null, null);
	}

	public UserEntry createUser(String username, String givenName, String familyName, String password,
			Integer quotaLimitInMb) throws AppsForYourDomainException, ServiceException, IOException {
		return createUser(username, givenName, familyName, password, null, quotaLimitInMb);
	}

	public UserEntry createUser(String username, String givenName, String familyName, String password,
			String passwordHashFunction) throws AppsForYourDomainException, ServiceException, IOException {
		return createUser(username, givenName, familyName, password, passwordHashFunction, null);
	}

	/**
	 * Creates a user; the password is already hashed when a hash function (such as "SHA-1") is
	 * named, and the quota is left to the domain's default when null.
	 */
	public UserEntry createUser(String username, String givenName, String familyName, String password,
			String passwordHashFunction, Integer quotaLimitInMb)
			throws AppsForYourDomainException, ServiceException, IOException {
		UserEntry entry = new UserEntry();
		Login login = new Login();
		login.setUserName(username);
		login.setPassword(password);
		// The hash function name is set only when one is given; otherwise the Login carries just
		// the username and password.
		if (passwordHashFunction != null)
			login.setHashFunctionName(passwordHashFunction);
		entry.addExtension(login);
		Name name = new Name();
		name.setGivenName(givenName);
		name.setFamilyName(familyName);
		entry.addExtension(name);
		// The limit is in megabytes; with a null quota no Quota extension is added at all, and the
		// Integer is unboxed only after the null check.
		if (quotaLimitInMb != null) {
			Quota quota = new Quota();
			quota.setLimit(quotaLimitInMb);
			entry.addExtension(quota);
		}
		// The insert goes to the feed URL itself, not to an entry URL; the entry returned is the
		// one the service stored.
		return userService.insert(new URL(userFeedUrl), entry);
	}

	public void deleteUser(String username) throws AppsForYourDomainException, ServiceException, IOException {
		userService.delete(new URL(userFeedUrl + "/" + username));
	}

	public UserEntry suspendUser(String username) throws AppsForYourDomainException, ServiceException, IOException {
		// The full current entry is fetched so the update sends every field unchanged apart from
		// the one flag; a user that does not exist fails on this read, before any write.
		UserEntry user = retrieveUser(username);
		user.getLogin().setSuspended(true);
		return updateUser(username, user);
	}

	public UserEntry restoreUser(String username) throws AppsForYourDomainException, ServiceException, IOException {
		UserEntry user = retrieveUser(username);
		user.getLogin().setSuspended(false);
		return updateUser(username, user);
	}

	public UserEntry addAdminPrivilege(String username)
			throws AppsForYourDomainException, ServiceException, IOException {
		UserEntry user = retrieveUser(username);
		user.getLogin().setAdmin(true);
		return updateUser(username, user);
	}

	private UserEntry updateUser(String username, UserEntry user)
			throws AppsForYourDomainException, ServiceException, IOException {
		return userService.update(new URL(userFeedUrl + "/" + username), user);
	}

	public NicknameEntry createNickname(String username, String nickname)
			throws AppsForYourDomainException, ServiceException, IOException {
		// A nickname entry pairs the Nickname extension with a Login that names the user who owns
		// the nickname.
		NicknameEntry entry = new NicknameEntry();
		Nickname nick = new Nickname();
		nick.setName(nickname);
		entry.addExtension(nick);
		Login login = new Login();
		login.setUserName(username);
		entry.addExtension(login);
		return nicknameService.insert(new URL(nicknameFeedUrl), entry);
	}

	public NicknameFeed retrieveNicknames(String username)
			throws AppsForYourDomainException, ServiceException, IOException {
		// Filters the nickname feed by owner through the username query parameter, so the feed
		// holds only that user's nicknames.
		return nicknameService.getFeed(new URL(nicknameFeedUrl + "?username=" + username), NicknameFeed.class);
	}
}
