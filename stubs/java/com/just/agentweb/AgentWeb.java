/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves:
 * the type alone.
 */
package com.just.agentweb;

public class AgentWeb {
}
