// Stand-in for the LINE SDK's authentication API client, under the name the code calls it by:
// cached() answers the OpenID discovery document (a ProviderConfig), http fetches a URL and parses
// the answer with a parser such as PARSER (the JWK set parser).
package jwks;

import android.net.Uri;
import java.util.Map;
import result.Outcome;

public class KeySetLoader {
    /** Parses a response body into a result value. */
    public interface Parser {
        Object parse(String body);
    }

    /** Fetches a URL with headers and query parameters. */
    public interface Http {
        Outcome fetch(Uri uri, Map<?, ?> headers, Map<?, ?> params, Parser parser);
    }

    /** The JWK set parser; this stand-in has no LINE SDK JSON format behind it and parses nothing. */
    public static final Parser PARSER = body -> null;

    public final Http http;
    private final Outcome config;

    public KeySetLoader(Http http, Outcome config) {
        this.http = http;
        this.config = config;
    }

    public Outcome cached() {
        return config;
    }
}
