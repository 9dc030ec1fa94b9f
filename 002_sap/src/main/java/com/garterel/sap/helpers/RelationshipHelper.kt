/*
 * Builds parent-to-child relationship lists from one collection result, by three rules: a child's
 * name metric equals the parent's name, a child's key metric equals a metric value on the parent,
 * or a system is linked to the hosts that its instance resources name. The public methods share
 * private extensions that gather resources of several types and wrap matches as relationships. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.garterel.sap.helpers

import com.garterel.exuno.definition.ExUnoDefinition
import com.garterel.exuno.result.ExUnoCollectionResult
import com.garterel.exuno.result.ExUnoRelationship
import com.garterel.exuno.result.IRelationship
import com.garterel.exuno.result.IResource
import com.garterel.sap.SapConstants
import com.garterel.sap.definition.resource.HostDefinition
import com.garterel.sap.definition.resource.SystemDefinition

object RelationshipHelper {


    /**
     * Every parent of parentType is checked against all gathered children, so a child whose name
     * metric matches two parents yields two relationships.
     */
    fun createInstancedRelationships(parentType:String, childTypes:List<String>, nameMetricType:String, collectionResult: ExUnoCollectionResult): List<IRelationship>{
        val possibleChildren = collectionResult.getResourcesOfTypes(childTypes)
        val result = mutableListOf<IRelationship>()
        collectionResult.getResourcesOfType(parentType).forEach { parent ->
            result.addAll(parent.getChildren(possibleChildren, nameMetricType).createRelationships(parent))
        }
        return result
    }

    /**
     * Per-type lists are joined in the order of types, so a type listed twice adds its resources
     * twice.
     */
    private fun ExUnoCollectionResult.getResourcesOfTypes(types: List<String>): List<IResource>{
            val result = mutableListOf<IResource>()
            types.forEach {
                result.addAll(this.getResourcesOfType(it))
            }
            return result
    }

    private fun List<IResource>.createRelationships(parent: IResource): List<ExUnoRelationship>{
        // The parent is always passed first and the child second.
        return this.map { ExUnoRelationship(parent, it) }
    }

    // Children whose name metric matches the parent's name, ignoring case.
    private fun IResource.getChildren(possibleChildren: List<IResource>, nameMetricType: String): List<IResource> {
        // The hasMetric check comes before reading the value; children lacking the metric are
        // dropped, and the match ignores case, so a parent named "ABC" matches a child whose
        // metric is "abc".
        return possibleChildren.filter { possibleChild ->
            possibleChild.hasMetric(nameMetricType) && possibleChild.getMetricStringValue(nameMetricType).equals(this.name, true)
        }
    }

    /**
     * @param keyMetricType The name of the metric on the parent that will uniquely key the children together.
     * @param parentType The resource type of the parents.
     * @param childTypeToKey The key on the left being the name of the child type, the value is the name of the key
     * on the child.
     */
    fun createRelationshipsByMetricValue(collectionResult: ExUnoCollectionResult, keyMetricType:String, parentType:String, childTypeToKey: Map<String, String>): List<IRelationship> {
        // Only types named as keys in the map are gathered as candidate children.
        val possibleChildren = collectionResult.getResourcesOfTypes(childTypeToKey.keys.toList())

        return collectionResult.getResourcesOfType(parentType).map { parentResource ->
            val value = parentResource.getMetricStringValue(keyMetricType)

            val matchingChildren = possibleChildren.filter { child ->
                val key = childTypeToKey[child.type]
                // A child whose type has no entry in the map is skipped.
                key != null && child.getMetricStringValue(key).equals(value, true)
            }

            matchingChildren.map {
                ExUnoDefinition.toRelationship(parentResource, it)
            }
        }.flatten()
    }

    fun createSystemToHostRelationships(collectionResult: ExUnoCollectionResult): List<IRelationship>{
        val systemToHosts = identifySystemsToHostsBasedOnInstances(collectionResult)
        val hostResources = collectionResult.getResourcesOfType(HostDefinition.DEFINITION.type)

        // Systems with no instances are filtered out here, so the lookup with !! below always
        // finds an entry.
        val systems = collectionResult.getResourcesOfType(SystemDefinition.DEFINITION.type).filter {
            systemToHosts.containsKey(it.name.toLowerCase())
        }

        // Names are compared lower-cased, so system "PRD" with an instance whose host_name is
        // "Host1" links to the host resource named "host1".
        return systems.map { system -> hostResources.filter { host -> systemToHosts[system.name.toLowerCase()]!!.contains(host.name.toLowerCase())  }
            .map { ExUnoDefinition.toRelationship(system, it) } }
            .flatten()
    }

    // Maps lower-cased system names to the lower-cased host names of their instances.
    private fun identifySystemsToHostsBasedOnInstances(collectionResult: ExUnoCollectionResult): Map<String, Set<String>> {
        val systemsToHosts = mutableMapOf<String, MutableSet<String>>()

        collectionResult.getResourcesOfTypes(SapConstants.INSTANCE_TYPES).forEach { instance ->
            val systemName = instance.getMetric(SapConstants.CommonMetricTypes.system_name.name).stringValue.toLowerCase()
            val hostName = instance.getMetric(SapConstants.CommonMetricTypes.host_name.name).stringValue.toLowerCase()

            // The set is created on a system's first instance, and repeated host names for that
            // system collapse into one entry.
            systemsToHosts.getOrPut(systemName) { mutableSetOf() }.add(hostName)
        }

        return systemsToHosts
    }
}
