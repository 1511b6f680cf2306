/*
 * Part of the backend stand-in (see BackendServer): a mail the server sent (kept in its outbox,
 * since no mail leaves this machine): the address and the link it carries.
 */
package it.bravetro.backend;

public record Mail(String to, String link) {
}
