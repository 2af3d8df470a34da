/*
 * Gson fills this list from the poll response's whitelist array.
 */
package one.mcauth.mcap;

import java.util.List;

public class PollData {
    public List<WhitelistData> whitelist;
}
