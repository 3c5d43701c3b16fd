/*
 * An IOException carrying the request URL and an optional timeout in milliseconds; copy builds an
 * equivalent exception.
 */
package unnamed;

import java.io.IOException;

public final class RequestTimeoutException extends IOException implements ExceptionCopyable {
	public final String url;
	public final Long requestTimeout;

	public RequestTimeoutException(String url, Long requestTimeout, Throwable cause) {
		// A null timeout appears as unknown in the message text.
		super("Request timeout has expired [url=" + url + ", request_timeout=" + ((Object) (requestTimeout == null ? "unknown" : requestTimeout)) + " ms]", cause);
		this.url = url;
		this.requestTimeout = requestTimeout;
	}

	@Override
	public final Throwable copy() {
		Long timeout = this.requestTimeout;
		Throwable cause = getCause();
		// The copy reuses this exception's cause.
		return new RequestTimeoutException(this.url, timeout, cause);
	}
}
