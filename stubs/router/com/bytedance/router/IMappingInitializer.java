// Stand-in for the router library's route table interface: a generated mapping class fills the
// map from route keys ("//phone_input") to target class names.
package com.bytedance.router;

import java.util.Map;

public interface IMappingInitializer {
    void init(Map<String, String> map);
}
