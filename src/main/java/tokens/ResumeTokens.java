package tokens;

import kotlinx.coroutines.internal.Symbol;

/**
 * kotlinx.coroutines' RESUME_TOKEN (internal there): what a waiting node's tryResume gives when it may be resumed.
 */
public final class ResumeTokens {
    /**
     * The token is compared by identity, so another Symbol with the same name does not match.
     */
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");

    private ResumeTokens() {
    }
}
