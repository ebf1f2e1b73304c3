// Stands in for the app's server: the older merchant screens (coupons, cards, points, statistics,
// bills, fans) and the chat-related business/* and huanxin/* routes.
package com.renvitra.backend;

import java.util.Map;

import static com.renvitra.backend.Backend.*;

class LegacyRoutes {

    static void register(Map<String, Handler> r) {
    }
}
