// Stand-in for the app's backend (not the real service): the list of areas whose routes a new
// StandInServer registers. A new area is a class implementing Area, added to the array below.
package standin;

public final class Areas {

    public interface Area {
        void register(StandInServer server);
    }

    private static final Area[] ALL = {
            new CryptoApi(),
            new AccountApi(),
            new ContentApi(),
            new MessageApi(),
            new FileApi(),
            new ProfileApi(),
            new PayApi(),
            new WeChatApi(),
            new PlaceApi(),
            new SquareApi(),
    };

    private Areas() {
    }

    static void registerAll(StandInServer server) {
        for (Area area : ALL) {
            area.register(server);
        }
    }
}
