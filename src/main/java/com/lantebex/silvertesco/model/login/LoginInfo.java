package com.lantebex.silvertesco.model.login;

/**
 * The login reply: the member's session, with the same keys as the register reply. token goes
 * into the Authorization header of later calls.
 */
public class LoginInfo extends RegisterInfo {
}
