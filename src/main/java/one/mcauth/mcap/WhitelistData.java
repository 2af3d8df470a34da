package one.mcauth.mcap;

/**
 * PollTask reads nickname for the player and type to choose add or remove.
 */
public class WhitelistData {
    public String nickname;
    public String type;
    public String token;
    public String id;
    public String _id;
}
