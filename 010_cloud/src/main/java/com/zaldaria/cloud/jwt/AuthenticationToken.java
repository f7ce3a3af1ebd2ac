package com.zaldaria.cloud.jwt;

/**
 * A signed JWT, sent by callers as "Authorization: JWT " + token().
 */
public record AuthenticationToken(String token) {
}
