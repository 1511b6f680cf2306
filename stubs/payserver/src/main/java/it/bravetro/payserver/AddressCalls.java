/*
 * Part of the mobile-payment server stand-in (see PayServer): the user's address book (the SDK's
 * own address screens): shipping addresses (getShippingAddressList, the same for a transaction,
 * addShippingAddress, updateShippingAddress, setDefaultUserAddress) and billing addresses
 * (getBillingAddressList, addBillingAddress, updateBillingAddress, removeBillingAddress,
 * setDefaultBillingAddress). Each user's addresses are kept in the Store with the fields the client
 * sends; adding, changing and removing one needs the user's authorization (PIN or fingerprint), and
 * one address of each kind at most is the default.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class AddressCalls {

    private AddressCalls() {
    }

    static void register(PayServer server) {
        server.on(Pcp.Op.GET_SHIPPING_ADDRESS_LIST, AddressCalls::getShippingAddressList);
        server.on(Pcp.Op.GET_SHIPPING_ADDRESS_LIST_FOR_TRANSACTION, AddressCalls::getShippingAddressList);
        server.on(Pcp.Op.ADD_SHIPPING_ADDRESS, call -> save(call, call.walletUser().shippingAddresses, "shippingAddress", false));
        server.on(Pcp.Op.UPDATE_SHIPPING_ADDRESS, call -> save(call, call.walletUser().shippingAddresses, "shippingAddress", true));
        server.on(Pcp.Op.SET_DEFAULT_USER_ADDRESS, call -> setDefault(call, call.walletUser().shippingAddresses, "idShippingAddress"));
        server.on(Pcp.Op.GET_BILLING_ADDRESS_LIST, AddressCalls::getBillingAddressList);
        server.on(Pcp.Op.ADD_BILLING_ADDRESS, call -> save(call, call.walletUser().billingAddresses, "billingAddress", false));
        server.on(Pcp.Op.UPDATE_BILLING_ADDRESS, call -> save(call, call.walletUser().billingAddresses, "billingAddress", true));
        server.on(Pcp.Op.REMOVE_BILLING_ADDRESS, AddressCalls::removeBillingAddress);
        server.on(Pcp.Op.SET_DEFAULT_BILLING_ADDRESS, call -> setDefault(call, call.walletUser().billingAddresses, "idBillingAddress"));
    }

    /** The shipping addresses, as a plain array. */
    private static ObjectNode getShippingAddressList(Call call) {
        ObjectNode answer = Views.object();
        answer.putArray("shippingAddresses").addAll(call.walletUser().shippingAddresses.values());
        return answer;
    }

    /** The billing addresses, as a ListJson. */
    private static ObjectNode getBillingAddressList(Call call) {
        ArrayNode items = Views.MAPPER.createArrayNode().addAll(call.walletUser().billingAddresses.values());
        ObjectNode answer = Views.object();
        answer.set("billingAddressList", Views.list(items));
        return answer;
    }

    /**
     * A new address (a new id) or a change of one of the user's (its id kept), as the client sends
     * it under [field]; the answer gives it back as saved, under the same name.
     */
    private static ObjectNode save(Call call, Map<Integer, ObjectNode> book, String field, boolean update) {
        Store.User user = call.walletUser();
        call.authorize(user, true);
        JsonNode json = call.node(field);
        if (!json.isObject() || Call.text(json, "address") == null || Call.text(json, "city") == null) {
            throw new PcpError(Pcp.GENERIC_ERROR, "Address incomplete");
        }
        ObjectNode address = ((ObjectNode) json).deepCopy();
        int id;
        if (update) {
            id = json.path("id").asInt(-1);
            if (!book.containsKey(id)) throw new PcpError(Pcp.GENERIC_ERROR, "Address unknown");
        } else {
            id = call.store.newAddressId();
        }
        address.put("id", id);
        boolean isDefault = address.path("isDefault").asBoolean() || book.isEmpty() || (book.size() == 1 && book.containsKey(id));
        book.put(id, address);
        if (isDefault) makeDefault(book, id);
        ObjectNode answer = Views.object();
        answer.set(field, address);
        return answer;
    }

    private static ObjectNode setDefault(Call call, Map<Integer, ObjectNode> book, String idField) {
        int id = (int) call.number(idField);
        if (!book.containsKey(id)) throw new PcpError(Pcp.GENERIC_ERROR, "Address unknown");
        makeDefault(book, id);
        return Views.object();
    }

    private static ObjectNode removeBillingAddress(Call call) {
        Store.User user = call.walletUser();
        call.authorize(user, true);
        ObjectNode removed = user.billingAddresses.remove((int) call.number("idBillingAddress"));
        if (removed == null) throw new PcpError(Pcp.GENERIC_ERROR, "Address unknown");
        // The default gone, the first address left takes its place.
        if (removed.path("isDefault").asBoolean() && !user.billingAddresses.isEmpty()) {
            makeDefault(user.billingAddresses, user.billingAddresses.keySet().iterator().next());
        }
        return Views.object();
    }

    private static void makeDefault(Map<Integer, ObjectNode> book, int id) {
        for (Map.Entry<Integer, ObjectNode> entry : book.entrySet()) {
            entry.getValue().put("isDefault", entry.getKey() == id);
        }
    }
}
